package es.evvoza.alliancevending.comm_models;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class WsGetArticleResponseVo extends WsResponseVo{

    /**
     * The JSON list field name in web service
     */
    private static final String JSON_FIELD_REQUEST_LIST = "list";

    /**
     * The list of articles of this machine
     */
    @SerializedName(JSON_FIELD_REQUEST_LIST)
    private final JsonElement list;

    /**
     * All the articles that belongs to a machine and family
     */
    private List<Article> articles;

    public WsGetArticleResponseVo(JsonElement list){
        this.list = list;
    }

    /**
     * Parses once and caches. One JSON object yields one article and an array yields one per item.
     * A missing, null or primitive list yields an empty list. Callers share the cached list.
     */
    public List<Article> getArticles() {
        if(articles == null){
            articles = new ArrayList<>();
            Gson gson = new Gson();

            if(list instanceof JsonObject) {
                articles.add(gson.fromJson(list, new TypeToken<Article>() {}.getType()));
            }
            else if(list instanceof JsonArray) {
                articles.addAll(gson.fromJson(list, new TypeToken<List<Article>>() {}.getType()));
            }
        }

        return articles;
    }

    /**
     * Prints articles only, which is null before getArticles has run.
     */
    @Override
    public String toString() {
        return "WsGetArticleResponseVo{" +
                "articles=" + articles +
                '}';
    }

    /**
     * Item of the "list" key. id is a primitive long and reads 0 when "idArticle" is absent. price
     * and unitBox are boxed and stay null instead, so check them before unboxing.
     */
    public static class Article{

        /**
         * The JSON article id field name in web service
         */
        private static final String JSON_FIELD_REQUEST_ARTICLE_ID = "idArticle";

        /**
         * The JSON article name field name in web service
         */
        private static final String JSON_FIELD_REQUEST_ARTICLE_NAME = "Article";

        /**
         * The JSON article image field name in web service
         */
        private static final String JSON_FIELD_REQUEST_ARTICLE_IMAGE = "image";

        /**
         * The JSON article price field name in web service
         */
        private static final String JSON_FIELD_REQUEST_ARTICLE_PRICE = "price";

        /**
         * The JSON article unit-box field name in web service
         */
        private static final String JSON_FIELD_REQUEST_ARTICLE_UNIT_BOX = "unitBox";

        /**
         * The id article
         */
        @SerializedName(JSON_FIELD_REQUEST_ARTICLE_ID)
        private final long id;

        /**
         * The article name
         */
        @SerializedName(JSON_FIELD_REQUEST_ARTICLE_NAME)
        private final String name;

        /**
         * The article image
         */
        @SerializedName(JSON_FIELD_REQUEST_ARTICLE_IMAGE)
        private final String image;

        /**
         * The article price
         */
        @SerializedName(JSON_FIELD_REQUEST_ARTICLE_PRICE)
        private final Float price;

        /**
         * The article unit-box
         */
        @SerializedName(JSON_FIELD_REQUEST_ARTICLE_UNIT_BOX)
        private final Integer unitBox;


        public Article(long id, String name, String image, Float price, Integer unitBox) {
            this.id = id;
            this.name = name;
            this.image = image;
            this.price = price;
            this.unitBox = unitBox;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public Float getPrice() {
            return price;
        }

        public Integer getUnitBox() {
            return unitBox;
        }

        /**
         * unitBox is quoted like a string, e.g. unitBox='12', and a missing value prints as
         * 'null'.
         */
        @Override
        public String toString() {
            return "Article{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", image='" + image + '\'' +
                    ", price=" + price +
                    ", unitBox='" + unitBox + '\'' +
                    '}';
        }
    }
}

/*
 * Shows a vending machine's menu as tabs over a sectioned list, and keeps a shopping cart bar in
 * step with the items chosen. Loading runs in three stages. One request fetches the article groups
 * and builds one tab per section. One article request per section then fills a shared element
 * list. Once every section has answered, a second round of per-section requests attaches images.
 * Two atomic counters track how many callbacks of each round have come back. Choosing an element
 * opens a details screen and the cart bar opens the cart screen; both report back through
 * onActivityResult, which refreshes the adapter and the cart total.
 */
package es.evvoza.alliancevending.bridge;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;

import es.evvoza.alliancevending.AlertDialogActivity;
import es.evvoza.alliancevending.BaseActivity;
import es.evvoza.alliancevending.R;
import es.evvoza.alliancevending.comm_models.WsGetArticleGroupRequestVo;
import es.evvoza.alliancevending.comm_models.WsGetArticleGroupResponseVo;
import es.evvoza.alliancevending.comm_models.WsGetArticleRequestVo;
import es.evvoza.alliancevending.comm_models.WsGetArticleResponseVo;
import es.evvoza.alliancevending.comunication.BaseWS;
import es.evvoza.alliancevending.comunication.BridgeWS;
import es.evvoza.alliancevending.databinding.ActivityBridgeMenuBinding;
import es.evvoza.alliancevending.model.MenuElementItem;
import es.evvoza.alliancevending.model.MenuItem;
import es.evvoza.alliancevending.model.MenuSectionItem;
import es.evvoza.alliancevending.model.ShoppingCartItem;
import es.evvoza.alliancevending.utils.FnCommons;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.Call;
import retrofit2.Response;

public class BridgeMenuActivity extends BaseActivity {
    // #region Constants
    private static final int REQUEST_CODE_DIALOG_ERROR = 1112;
    /**
     * Request codes tell apart the screens whose results come back here; the session expired code
     * is handed to showDialogExpiredSession.
     */
    private static final int REQUEST_CODE_SESSION_EXPIRED = 1705;

    /**
     * These are the two codes that onActivityResult acts on: the cart screen returns the edited
     * cart, and the details screen returns the element that was added.
     */
    private static final int REQUEST_CODE_SHOPPING_CART = 1612;
    private static final int REQUEST_CODE_ITEM_ADDED = 1805;

    /**
     * Extra keys shared with the details and cart screens, used both to send data to them and to
     * read their results.
     */
    public static final String EXTRA_SHOPPING_CART = "extra_shopping_cart";
    public static final String EXTRA_MACHINE_CODE = "extra_machine_code";
    public static final String EXTRA_ADD_ITEM = "extra_add_item";
    // #endregion

    // #region Views
    private ActivityBridgeMenuBinding binding;
    // #endregion

    // #region Attributes
    private String machineCode;
    private BridgeMenuAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Created empty in setElements only after every article request has answered, so it is null
     * until the menu has loaded.
     */
    private ShoppingCartItem shoppingCartItem;
    /**
     * Tabs are added in this list's order, so tab position N stands for the Nth section.
     */
    private List<MenuSectionItem> menuSectionItems;
    /**
     * Filled by the per-section article callbacks in whatever order they answer, then given images
     * by the image round.
     */
    private List<MenuElementItem> menuElementItems;
    /**
     * Number of article callbacks received in the current round; addCount compares it with the
     * section count to detect the end of the round.
     */
    private final AtomicInteger count = new AtomicInteger();
    /**
     * Same count for the image round, checked in addImageCount.
     */
    private final AtomicInteger imageCount = new AtomicInteger();
    // #endregion

    // #region Init
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBridgeMenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Order matters: initComponents needs the layout manager from initData, initActions needs
        // the adapter, and the request reads machineCode.
        initData();
        initComponents();
        initActions();
        initWebService();
    }

    private void initData() {
        machineCode = getIntent().getStringExtra(EXTRA_MACHINE_CODE);
        linearLayoutManager = new LinearLayoutManager(this);
    }

    private void initComponents() {
        // Recycler view.
        binding.idRecyclerViewMenu.setLayoutManager(linearLayoutManager);
        adapter = new BridgeMenuAdapter();
        binding.idRecyclerViewMenu.setAdapter(adapter);
    }

    private void initActions() {
        // The add button's item is ignored here, because the cart is rebuilt from every element
        // the adapter marks as in the cart.
        adapter.setOnElementItemClickListener(this::goToElementsDetails);
        adapter.setOnAddedItemClickListener(item -> loadShoppingCart());

        binding.idImageButtonBackBridgeMenu.setOnClickListener(view -> finish());
        binding.idTabLayoutBridgeMenu.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                scrollToSection(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Reselecting a tab scrolls back to its section header after the user has scrolled
            // away.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                scrollToSection(tab);
            }
        });

        binding.idConstraintLayoutBridgeMenu.setOnClickListener(view -> goToShoppingCart());
    }

    private void initWebService() {
        getTabs();
    }
    // #endregion

    // #region Activity Results
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled screens and results without data change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (data == null) {
            return;
        }

        // The element added on the details screen is copied into the adapter's element with the
        // same article id, then the cart bar is recalculated.
        if (requestCode == REQUEST_CODE_ITEM_ADDED) {
            MenuElementItem item = data.getParcelableExtra(BridgeMenuActivity.EXTRA_ADD_ITEM);
            if (item != null) {
                adapter.update(item);
                // shoppingCartItem only exists once setElements has run; before that,
                // loadShoppingCart would have no cart to update.
                if (shoppingCartItem != null) {
                    loadShoppingCart();
                }
            }
        } else if (requestCode == REQUEST_CODE_SHOPPING_CART) {
            // The cart screen returns its edited cart, which replaces the current one.
            shoppingCartItem = data.getParcelableExtra(BridgeMenuActivity.EXTRA_SHOPPING_CART);
            if (shoppingCartItem == null) {
                return;
            }

            // Cart elements missing from the returned cart are cleared and the rest take its
            // values, so removals made on the cart screen show in the list.
            adapter.unselectItems(shoppingCartItem.getMenuElements());
            loadShoppingCart();
        }
    }
    // #endregion

    // #region Methods
    private void goToElementsDetails(MenuElementItem item) {
        // The details screen gets the element and the machine code, and answers under
        // REQUEST_CODE_ITEM_ADDED.
        Intent intent = new Intent(this, BridgeElementDetailsActivity.class)
                .putExtra("extra_item", item)
                .putExtra(BridgeMenuActivity.EXTRA_MACHINE_CODE, machineCode);

        startActivityForResult(
                intent,
                REQUEST_CODE_ITEM_ADDED
        );
    }

    private void goToShoppingCart() {
        Intent intent = new Intent(this, BridgeShoppingCartActivity.class)
                .putExtra(BridgeMenuActivity.EXTRA_SHOPPING_CART, shoppingCartItem)
                .putExtra(BridgeMenuActivity.EXTRA_MACHINE_CODE, machineCode);

        startActivityForResult(
                intent,
                REQUEST_CODE_SHOPPING_CART
        );
    }

    private void scrollToSection(TabLayout.Tab tab) {
        // Tab positions follow section order, and findSection turns that index into the adapter
        // position of the matching header. For example, tab 2 becomes the index of the third
        // header row. Tabs can be selected before the list is filled, and findSection then returns
        // 0.
        int position = tab.getPosition();
        position = adapter.findSection(position);
        // Offset 0 puts the header at the top of the list rather than only bringing it into view.
        linearLayoutManager.scrollToPositionWithOffset(position, 0);
    }
    // #endregion

    // #region Requests
    private void getTabs() {
        // The loader is hidden again in all three callbacks.
        showLoading();
        BridgeWS.getInstance().getArticleGroups(this, new WsGetArticleGroupRequestVo(machineCode), new BaseWS.Callback<WsGetArticleGroupResponseVo>() {
            @Override
            public void onSuccess(Call<WsGetArticleGroupResponseVo> call, Response<WsGetArticleGroupResponseVo> response) {
                hideLoading();

                // An unsuccessful status or an empty body only hides the loader, leaving no tabs
                // and starting no article requests.
                if (response.isSuccessful()) {
                    WsGetArticleGroupResponseVo result = response.body();
                    if (result != null){
                        setSections(MenuSectionItem.from(result.getFamilies()));
                    }
                }
            }

            @Override
            public void onError(String message) {
                hideLoading();
                showResponseError(
                        getString(R.string.bridge_search_dialog_error_message, message)
                );
            }

            @Override
            public void onExpiredSession(String message) {
                hideLoading();
                // The expired session dialog reports under its own request code.
                showDialogExpiredSession(REQUEST_CODE_SESSION_EXPIRED);
            }

        });
    }

    private void getElements() {
        // Reset so each round starts counting from zero.
        count.set(0);

        // One request per section. Results arrive in any order and are appended to the shared
        // list, each built with its section id.
        for (MenuSectionItem sectionItem : menuSectionItems) {
            BridgeWS.getInstance().getArticles(this, new WsGetArticleRequestVo(machineCode, sectionItem.getId()), new BaseWS.Callback<WsGetArticleResponseVo>() {
                @Override
                public void onSuccess(Call<WsGetArticleResponseVo> call, Response<WsGetArticleResponseVo> response) {
                    if (response.isSuccessful()) {
                        WsGetArticleResponseVo result = response.body();
                        if (result != null){
                            menuElementItems.addAll(MenuElementItem.from(sectionItem.getId(), menuSectionItems, result.getArticles()));
                        }
                    }
                    // Every outcome counts, including errors and expired sessions, so the round
                    // ends even when some sections fail; a failed section just adds no elements.
                    addCount();
                }

                @Override
                public void onError(String message) {
                    addCount();
                }

                @Override
                public void onExpiredSession(String message) {
                    addCount();
                }
            });
        }
    }

    private void getElementImages() {
        imageCount.set(0);

        for (MenuSectionItem sectionItem : menuSectionItems) {
            // Images come from a separate per-section request started only after the elements
            // exist, so each article's image can be matched to an element already built.
            BridgeWS.getInstance().getArticleImages(this, new WsGetArticleRequestVo(machineCode, sectionItem.getId()), new BaseWS.Callback<WsGetArticleResponseVo>() {
                @Override
                public void onSuccess(Call<WsGetArticleResponseVo> call, Response<WsGetArticleResponseVo> response) {
                    if (response.isSuccessful()) {
                        WsGetArticleResponseVo result = response.body();
                        if (result != null) {
                            for (WsGetArticleResponseVo.Article article : result.getArticles()) {
                                boolean found = false;

                                // Linear search by article id. The first matching element takes
                                // the image and the search stops, so an article listed twice gets
                                // its image only on its first element.
                                for (int i = 0; i < menuElementItems.size() && !found; i++) {
                                    MenuElementItem item = menuElementItems.get(i);

                                    if (article.getId() == item.getArticleId()) {
                                        item.setImage(article.getImage());
                                        found = true;
                                    }
                                }
                            }
                        }
                    }

                    // Counted on every outcome, as in getElements.
                    addImageCount();
                }

                @Override
                public void onError(String message) {
                    addImageCount();
                }

                @Override
                public void onExpiredSession(String message) {
                    addImageCount();
                }
            });
        }
    }

    private void addCount() {
        int currentCount = count.incrementAndGet();

        // For example, with 4 sections the fourth callback, whichever section it belongs to, sees
        // 4 and builds the list. With no sections no request is sent, so this point is never
        // reached and the list stays empty.
        if (currentCount == menuSectionItems.size()) {
            setElements();
            // Posted rather than called directly, so the image round starts after this callback
            // has returned.
            new Handler().post(this::getElementImages);
        }
    }

    private void addImageCount() {
        int currentCount = imageCount.incrementAndGet();

        // Images are pushed to the adapter once, after the last image callback, not section by
        // section.
        if (currentCount == menuSectionItems.size()) {
            adapter.updateImages(menuElementItems);
        }
    }
    // #endregion

    // #region Setters
    private void setSections(List<MenuSectionItem> menuSectionItems) {
        // A null family list leaves the screen without tabs and starts no article requests.
        if (menuSectionItems == null) {
            return;
        }

        for (MenuSectionItem sectionItem : menuSectionItems) {
            // One tab per section in list order, which is what lets scrollToSection use tab
            // position as a section index.
            binding.idTabLayoutBridgeMenu.addTab(
                    binding.idTabLayoutBridgeMenu.newTab()
                            .setText(sectionItem.getName())
            );
        }

        this.menuSectionItems = menuSectionItems;
        // Fresh list for the article round; it must exist before getElements starts its callbacks.
        this.menuElementItems = new ArrayList<>();

        getElements();
    }

    private void setElements() {
        if (menuElementItems == null) {
            return;
        }

        // MenuItem.getList builds the adapter's single list from the sections and the elements.
        adapter.update(MenuItem.getList(this.menuSectionItems, menuElementItems));
        // The empty cart is created here, after the menu is shown, which is what the null check in
        // onActivityResult relies on.
        shoppingCartItem = new ShoppingCartItem();
    }

    private void loadShoppingCart() {
        // The cart is rebuilt each time from the adapter's in-cart elements, rather than changed
        // item by item.
        shoppingCartItem.update(
                adapter.getItemsInShoppingCart()
        );

        // An empty cart clears the price and hides the bar with GONE, so the bar takes no layout
        // space.
        if (!shoppingCartItem.isEmpty()) {
            binding.idTextViewMainTitleBridgeMenuPrice.setText(FnCommons.formatPrice(shoppingCartItem.getTotalPrice()));
            binding.idLinearLayoutBridgeShoppingCart.setVisibility(View.VISIBLE);
        } else {
            binding.idTextViewMainTitleBridgeMenuPrice.setText("");
            binding.idLinearLayoutBridgeShoppingCart.setVisibility(View.GONE);
        }
    }
    // #endregion

    // #region Alerts
    private void showResponseError(String errorMessage) {
        // Asks for a non-cancelable dialog, so the user has to press its button to leave it.
        Intent intentDialog = new Intent(getApplicationContext(), AlertDialogActivity.class);
        intentDialog.putExtra("ExtraNameAlertDialogTitle", getString(R.string.get_menu_dialog_error_title));
        intentDialog.putExtra("ExtraNameAlertDialogMessage", errorMessage);
        intentDialog.putExtra("ExtraNameAlertDialogButtonPos", getString(R.string.get_menu_dialog_error_button));
        intentDialog.putExtra("ExtraNameAlertDialogIsCancelable", false);
        startActivityForResult(intentDialog, REQUEST_CODE_DIALOG_ERROR);
    }
    // #endregion
}

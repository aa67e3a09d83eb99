package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

/**
 * Esta clase contiene referencias a las vistas del
 * XML fragment_new_account_created_bottom_sheet.
 *
 * Se podrá inicializar para obtener el acceso a sus vistas
 * y poder ponerles valores.
 */
public final class FragmentNewAccountCreatedBottomSheetBinding implements ViewBinding {

    /**
     * rootView es la vista raíz del XML.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * description1 es la primera descripción que tiene la vista.
     */
    @NonNull
    public final TextView description1;

    /**
     * description2 es la segunda descripción que tiene la vista.
     */
    @NonNull
    public final TextView description2;

    /**
     * idButtonNewAccountContinue es el boton para continuar.
     */
    @NonNull
    public final Button idButtonNewAccountContinue;

    /**
     * idImageViewSplash es la imagen splash que tiene la vista.
     */
    @NonNull
    public final ImageView idImageViewSplash;

    /**
     * title es el titulo que tiene la vista.
     */
    @NonNull
    public final TextView title;

    /**
     * Constructor de FragmentNewAccountCreatedBottomSheetBinding
     *
     * Asignará los parametros a los atributos.
     *
     * @param rootView
     *        es la vista raíz del XML.
     *
     * @param description1
     *        es la primera descripción que tiene la vista.
     *
     * @param description2
     *        es la segunda descripción que tiene la vista.
     *
     * @param idButtonNewAccountContinue
     *        es el botón para continuar.
     *
     * @param idImageViewSplash
     *        es la imagen splash de la vista.
     *
     * @param title
     *        es el título de la vista.
     */
    private FragmentNewAccountCreatedBottomSheetBinding(@NonNull LinearLayout rootView,
            @NonNull TextView description1, @NonNull TextView description2,
            @NonNull Button idButtonNewAccountContinue, @NonNull ImageView idImageViewSplash,
            @NonNull TextView title) {
        // bind is the only caller and passes only lookups it has already checked, so none of these
        // six fields can be null.
        this.rootView = rootView;
        this.description1 = description1;
        this.description2 = description2;
        this.idButtonNewAccountContinue = idButtonNewAccountContinue;
        this.idImageViewSplash = idImageViewSplash;
        this.title = title;
    }

    /**
     * Obtendrá la vista raíz del binding.
     *
     * @return el root View.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Infla el XML con el inflater, sin vista padre.
     *
     * @param inflater es el LayoutInflater usado para inflar el layout.
     *
     * @return FragmentNewAccountCreatedBottomSheetBinding
     */
    @NonNull
    public static FragmentNewAccountCreatedBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Infla el XML del mismo modo que el metodo inflate anterior, pero permitirá indicar
     * si se desea añadir la vista inflada a la vista padre.
     *
     * @param inflater
     *        es el LayoutInflater usado para inflar el layout.
     *
     * @param root
     *        es la vista padre, puede ser null.
     *
     * @param attachToRoot
     *        es verdadero si se quiere añadir la vista inflada a la vista padre.
     *
     * @return FragmentNewAccountCreatedBottomSheetBinding
     */
    @NonNull
    public static FragmentNewAccountCreatedBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent is passed only so the layout's root params are resolved against it.
        // attachToRoot is forced to false so inflate returns the inflated LinearLayout rather than
        // the parent, because bind needs the layout's own root.
        View view = inflater.inflate(R.layout.fragment_new_account_created_bottom_sheet, root, false);
        if (attachToRoot) {
            // When attachToRoot is true, root must not be null, since it is dereferenced here
            // without a check.
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * bind cargará los datos a todos los atributos comprobando que todas las
     * vistas declaradas esten en la vista raíz.
     *
     * @param rootView
     *        Es la vista raiz.
     *
     * @return FragmentNewAccountCreatedBottomSheetBinding
     *
     * @throws NullPointerException
     *         Lanzara una excepción si alguna vista de esta clase no esta en el XML.
     */
    @NonNull
    public static FragmentNewAccountCreatedBottomSheetBinding bind(@NonNull View rootView) {
        // id is set before every lookup, so after a break it still holds the ID of the view that
        // was not found.
        int id;
        // Any failed lookup breaks out of this labeled block to the error path below. Lookups run
        // in field order, so if several views are absent only the first one is reported.
        missingId: {
            id = R.id.description1;
            TextView description1 = ViewBindings.findChildViewById(rootView, id);
            if (description1 == null) {
                break missingId;
            }

            id = R.id.description2;
            TextView description2 = ViewBindings.findChildViewById(rootView, id);
            if (description2 == null) {
                break missingId;
            }

            id = R.id.id_button_new_account_continue;
            Button idButtonNewAccountContinue = ViewBindings.findChildViewById(rootView, id);
            if (idButtonNewAccountContinue == null) {
                break missingId;
            }

            id = R.id.id_image_view_splash;
            ImageView idImageViewSplash = ViewBindings.findChildViewById(rootView, id);
            if (idImageViewSplash == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The layout's root element must be a LinearLayout. Any other root type throws
            // ClassCastException here, and only after all children were found.
            return new FragmentNewAccountCreatedBottomSheetBinding((LinearLayout) rootView,
                    description1, description2, idButtonNewAccountContinue, idImageViewSplash,title);
        }
        // getResourceName turns the integer ID into its package:type/name form, so the message
        // names the view as it appears in the XML.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

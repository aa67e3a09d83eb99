package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.evvoza.alliancevending.R;

/**
 * Esta clase contiene referencias a las vistas del
 * XML fragment_new_account_pass_bottom_sheet.
 *
 * Se podrá inicializar para obtener el acceso a sus vistas
 * y poder ponerles valores.
 */
public final class FragmentNewAccountPassBottomSheetBinding implements ViewBinding {

    /**
     * rootView es la vista raíz del XML.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * btnBack es el botón hacia atrás que tiene la vista.
     */
    @NonNull
    public final ImageView btnBack;

    /**
     * checkIconPass es el icono de comprobación de la contraseña.
     */
    @NonNull
    public final ImageView checkIconPass;

    /**
     * checkIconRepeatPass es el icono de comprobación de repetir contraseña.
     */
    @NonNull
    public final ImageView checkIconRepeatPass;

    /**
     * idButtonNewAccountPassContinue es el botón para continuar.
     */
    @NonNull
    public final Button idButtonNewAccountPassContinue;

    /**
     * idCheckBoxNewAccountConditions es la casilla de las condiciones.
     */
    @NonNull
    public final CheckBox idCheckBoxNewAccountConditions;

    /**
     * idCheckBoxNewAccountOffers es la casilla de las ofertas.
     */
    @NonNull
    public final CheckBox idCheckBoxNewAccountOffers;

    /**
     * idEditNewAccountPass es el campo de texto para la contraseña.
     */
    @NonNull
    public final TextInputEditText idEditNewAccountPass;

    /**
     * idEditNewAccountRepeatPass es el campo de texto para repetir la contraseña.
     */
    @NonNull
    public final TextInputEditText idEditNewAccountRepeatPass;

    /**
     * idProgressBarContinue es la barra de progreso, se encargara de indicar que hay una carga en la vista.
     */
    @NonNull
    public final ProgressBar idProgressBarContinue;

    /**
     * idTextViewInvalidPass es el texto en caso de no cumplir con los parametros de las contraseñas.
     */
    @NonNull
    public final TextView idTextViewInvalidPass;

    /**
     * idTextViewNewAccountConditions es el texto de las condiciones.
     */
    @NonNull
    public final TextView idTextViewNewAccountConditions;

    /**
     * idTextViewNewAccountOffers es el texto de las ofertas.
     */
    @NonNull
    public final TextView idTextViewNewAccountOffers;

    /**
     * idTextViewSamePass es la label donde se establece si las dos contraseñas coinciden.
     */
    @NonNull
    public final TextView idTextViewSamePass;

    /**
     * idTextinputNewAccountPass es el campo donde introduciremos la contraseña.
     */
    @NonNull
    public final TextInputLayout idTextinputNewAccountPass;

    /**
     * idTextinputNewAccountRepeatPass es el campo donde repetiremos la contraseña.
     */
    @NonNull
    public final TextInputLayout idTextinputNewAccountRepeatPass;

    /**
     * title es el titulo que tiene la vista.
     */
    @NonNull
    public final TextView title;

    /**
     * Constructor de FragmentNewAccountPassBottomSheetBinding
     *
     * Asignará los parametros a los atributos.
     *
     * @param rootView
     *        es la vista raíz del XML.
     *
     * @param btnBack
     *        es el botón de atrás que tiene la vista.
     *
     * @param checkIconPass
     *        es el icono de comprobación de la contraseña.
     *
     * @param checkIconRepeatPass
     *        es el icono de comprobación de repetir contraseña.
     *
     * @param idButtonNewAccountPassContinue
     *        es el botón de continuar.
     *
     * @param idCheckBoxNewAccountConditions
     *        es la casilla de las condiciones.
     *
     * @param idCheckBoxNewAccountOffers
     *        es la casilla de las ofertas.
     *
     * @param idEditNewAccountPass
     *        es el campo de la contraseña con el texto introducido.
     *
     * @param idEditNewAccountRepeatPass
     *        es el campo de repetir contraseña con el texto introducido.
     *
     * @param idProgressBarContinue
     *        es indicador de progreso que muestra una carga en la vista.
     *
     * @param idTextViewInvalidPass
     *        es el texto que se mostrará si no cumple los requisitos de contraseña.
     *
     * @param idTextViewNewAccountConditions
     *        es el texto de las condiciones.
     *
     * @param idTextViewNewAccountOffers
     *        es el texto de las ofertas.
     *
     * @param idTextViewSamePass
     *        es el texto que se mostrará si no coinciden las contraseñas.
     *
     * @param idTextinputNewAccountPass
     *        es el campo de texto de crear contraseña.
     *
     * @param idTextinputNewAccountRepeatPass
     *        es el campo de texto de repetir contraseña.
     *
     * @param title
     *        es el título de la vista.
     */
    private FragmentNewAccountPassBottomSheetBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView btnBack, @NonNull ImageView checkIconPass,
            @NonNull ImageView checkIconRepeatPass, @NonNull Button idButtonNewAccountPassContinue,
            @NonNull CheckBox idCheckBoxNewAccountConditions,
            @NonNull CheckBox idCheckBoxNewAccountOffers,
            @NonNull TextInputEditText idEditNewAccountPass,
            @NonNull TextInputEditText idEditNewAccountRepeatPass,
            @NonNull ProgressBar idProgressBarContinue, @NonNull TextView idTextViewInvalidPass,
            @NonNull TextView idTextViewNewAccountConditions,
            @NonNull TextView idTextViewNewAccountOffers, @NonNull TextView idTextViewSamePass,
            @NonNull TextInputLayout idTextinputNewAccountPass,
            @NonNull TextInputLayout idTextinputNewAccountRepeatPass, @NonNull TextView title) {
        // bind has already rejected every null lookup, so none of these seventeen fields can be
        // null.
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.checkIconPass = checkIconPass;
        this.checkIconRepeatPass = checkIconRepeatPass;
        this.idButtonNewAccountPassContinue = idButtonNewAccountPassContinue;
        this.idCheckBoxNewAccountConditions = idCheckBoxNewAccountConditions;
        this.idCheckBoxNewAccountOffers = idCheckBoxNewAccountOffers;
        this.idEditNewAccountPass = idEditNewAccountPass;
        this.idEditNewAccountRepeatPass = idEditNewAccountRepeatPass;
        this.idProgressBarContinue = idProgressBarContinue;
        this.idTextViewInvalidPass = idTextViewInvalidPass;
        this.idTextViewNewAccountConditions = idTextViewNewAccountConditions;
        this.idTextViewNewAccountOffers = idTextViewNewAccountOffers;
        this.idTextViewSamePass = idTextViewSamePass;
        this.idTextinputNewAccountPass = idTextinputNewAccountPass;
        this.idTextinputNewAccountRepeatPass = idTextinputNewAccountRepeatPass;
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
        // This is always the view that was passed to bind, cast to LinearLayout. The binding never
        // creates or replaces it.
        return rootView;
    }

    /**
     * Infla el XML con el inflater, sin vista padre.
     *
     * @param inflater es el LayoutInflater usado para inflar el layout.
     *
     * @return FragmentNewAccountPassBottomSheetBinding
     */
    @NonNull
    public static FragmentNewAccountPassBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Nothing is attached and no parent layout params are applied.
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
     * @return FragmentNewAccountPassBottomSheetBinding
     */
    @NonNull
    public static FragmentNewAccountPassBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // false is passed on purpose even when attaching. LayoutInflater.inflate with true would
        // return the parent instead of the inflated view, and bind needs the layout's own root.
        View view = inflater.inflate(R.layout.fragment_new_account_pass_bottom_sheet, root, false);
        if (attachToRoot) {
            // Requires a non-null root when attachToRoot is true, since root is dereferenced
            // without a check.
            root.addView(view);
        }
        // bind runs after attaching, so if a view is missing, the exception is thrown with the
        // inflated view already added to root.
        return bind(view);
    }

    /**
     * bind cargará los datos a todos los atributos comprobando que todas las
     * vistas declaradas esten en la vista raíz.
     *
     * @param rootView
     *        Es la vista raiz.
     *
     * @return FragmentNewAccountPassBottomSheetBinding
     *
     * @throws NullPointerException
     *         Lanzara una excepción si alguna vista de esta clase no esta en el XML.
     */
    @NonNull
    public static FragmentNewAccountPassBottomSheetBinding bind(@NonNull View rootView) {
        // id is updated before every lookup, so after a break it identifies the view that failed.
        int id;
        // Breaking out of this labeled block is the only way to reach the error path. A complete
        // pass returns from inside it.
        missingId: {
            id = R.id.btn_back;
            // The lookup's generic result is cast at this assignment. A view of a different class
            // at this ID throws ClassCastException rather than being reported as missing.
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.check_icon_pass;
            ImageView checkIconPass = ViewBindings.findChildViewById(rootView, id);
            if (checkIconPass == null) {
                break missingId;
            }

            id = R.id.check_icon_repeat_pass;
            ImageView checkIconRepeatPass = ViewBindings.findChildViewById(rootView, id);
            if (checkIconRepeatPass == null) {
                break missingId;
            }

            id = R.id.id_button_new_account_pass_continue;
            Button idButtonNewAccountPassContinue = ViewBindings.findChildViewById(rootView, id);
            if (idButtonNewAccountPassContinue == null) {
                break missingId;
            }

            // Both checkboxes and their text labels are required. Removing any of them from the
            // XML makes bind throw.
            id = R.id.id_check_box_new_account_conditions;
            CheckBox idCheckBoxNewAccountConditions = ViewBindings.findChildViewById(rootView, id);
            if (idCheckBoxNewAccountConditions == null) {
                break missingId;
            }

            id = R.id.id_check_box_new_account_offers;
            CheckBox idCheckBoxNewAccountOffers = ViewBindings.findChildViewById(rootView, id);
            if (idCheckBoxNewAccountOffers == null) {
                break missingId;
            }

            id = R.id.id_edit_new_account_pass;
            TextInputEditText idEditNewAccountPass = ViewBindings.findChildViewById(rootView, id);
            if (idEditNewAccountPass == null) {
                break missingId;
            }

            id = R.id.id_edit_new_account_repeat_pass;
            TextInputEditText idEditNewAccountRepeatPass = ViewBindings.findChildViewById(rootView, id);
            if (idEditNewAccountRepeatPass == null) {
                break missingId;
            }

            // The progress bar must exist in the layout even if it starts hidden, because a view
            // with gone visibility is still found by ID.
            id = R.id.id_progress_bar_continue;
            ProgressBar idProgressBarContinue = ViewBindings.findChildViewById(rootView, id);
            if (idProgressBarContinue == null) {
                break missingId;
            }

            id = R.id.id_text_view_invalid_pass;
            TextView idTextViewInvalidPass = ViewBindings.findChildViewById(rootView, id);
            if (idTextViewInvalidPass == null) {
                break missingId;
            }

            id = R.id.id_text_view_new_account_conditions;
            TextView idTextViewNewAccountConditions = ViewBindings.findChildViewById(rootView, id);
            if (idTextViewNewAccountConditions == null) {
                break missingId;
            }

            id = R.id.id_text_view_new_account_offers;
            TextView idTextViewNewAccountOffers = ViewBindings.findChildViewById(rootView, id);
            if (idTextViewNewAccountOffers == null) {
                break missingId;
            }

            id = R.id.id_text_view_same_pass;
            TextView idTextViewSamePass = ViewBindings.findChildViewById(rootView, id);
            if (idTextViewSamePass == null) {
                break missingId;
            }

            id = R.id.id_textinput_new_account_pass;
            TextInputLayout idTextinputNewAccountPass = ViewBindings.findChildViewById(rootView, id);
            if (idTextinputNewAccountPass == null) {
                break missingId;
            }

            id = R.id.id_textinput_new_account_repeat_pass;
            TextInputLayout idTextinputNewAccountRepeatPass = ViewBindings.findChildViewById(rootView, id);
            if (idTextinputNewAccountRepeatPass == null) {
                break missingId;
            }

            // title is checked last, so if it and an earlier view are both missing, only the
            // earlier ID is reported.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The argument order must match the constructor exactly. Several neighbours share a
            // type (TextView, TextInputEditText, TextInputLayout), so a swap would still compile
            // and bind the wrong view.
            return new FragmentNewAccountPassBottomSheetBinding((LinearLayout) rootView, btnBack,
                    checkIconPass, checkIconRepeatPass, idButtonNewAccountPassContinue,
                    idCheckBoxNewAccountConditions, idCheckBoxNewAccountOffers, idEditNewAccountPass,
                    idEditNewAccountRepeatPass, idProgressBarContinue, idTextViewInvalidPass,
                    idTextViewNewAccountConditions, idTextViewNewAccountOffers, idTextViewSamePass,
                    idTextinputNewAccountPass, idTextinputNewAccountRepeatPass, title);
        }
        // Reached only after a null lookup. It converts the integer ID into its resource name, so
        // the message reads like the XML ID instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

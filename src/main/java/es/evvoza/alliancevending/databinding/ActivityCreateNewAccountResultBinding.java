/*
 * Binds the activity_create_new_account_result layout: a ConstraintLayout root with a Button, an
 * ImageView and two TextViews. The inflate overloads build the view tree and hand its root to
 * bind. bind checks the four ids in order and builds the binding only when all are present;
 * otherwise it throws with the name of the first missing id.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class ActivityCreateNewAccountResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnGoToMain;

    @NonNull
    public final ImageView ivSignUpCheck;

    @NonNull
    public final TextView tvSignUpResultDescription;

    @NonNull
    public final TextView tvSignUpResultTitle;

    /**
     * Private so that bind is the only way in, which guarantees the four views passed here were
     * all found.
     */
    private ActivityCreateNewAccountResultBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button btnGoToMain,
            @NonNull ImageView ivSignUpCheck,
            @NonNull TextView tvSignUpResultDescription,
            @NonNull TextView tvSignUpResultTitle
    ) {
        this.rootView = rootView;
        this.btnGoToMain = btnGoToMain;
        this.ivSignUpCheck = ivSignUpCheck;
        this.tvSignUpResultDescription = tvSignUpResultDescription;
        this.tvSignUpResultTitle = tvSignUpResultTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root is neither attached nor given layout params from a
     * container.
     */
    @NonNull
    public static ActivityCreateNewAccountResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * LayoutInflater is always told not to attach, and the root is added with addView only when
     * attachToParent is true; that case requires a non-null parent.
     */
    @NonNull
    public static ActivityCreateNewAccountResultBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.activity_create_new_account_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateNewAccountResultBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The break jumps past the return to the error code, with id still holding the id just
        // looked up. For example, if the button is found but the image is not, id is
        // R.id.iv_sign_up_check and the two TextViews are never searched.
        missingId: {
            id = R.id.btn_go_to_main;
            Button btnGoToMain = ViewBindings.findChildViewById(rootView, id);
            if (btnGoToMain == null) {
                break missingId;
            }

            id = R.id.iv_sign_up_check;
            ImageView ivSignUpCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivSignUpCheck == null) {
                break missingId;
            }

            id = R.id.tv_sign_up_result_description;
            TextView tvSignUpResultDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvSignUpResultDescription == null) {
                break missingId;
            }

            id = R.id.tv_sign_up_result_title;
            TextView tvSignUpResultTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSignUpResultTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new ActivityCreateNewAccountResultBinding((ConstraintLayout) rootView, btnGoToMain,
                    ivSignUpCheck, tvSignUpResultDescription, tvSignUpResultTitle);
        }
        // The message carries the full resource name. For example, a missing title gives "Missing
        // required view with ID: es.evvoza.alliancevending:id/tv_sign_up_result_title".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

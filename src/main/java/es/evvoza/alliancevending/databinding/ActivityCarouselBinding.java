/*
 * Wraps the inflated activity_carousel layout: its ConstraintLayout root plus a TextView, a
 * TabLayout and a ViewPager2. Both inflate overloads end in bind, which looks up each view by id
 * and either builds the binding or throws naming the first id not found.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import es.evvoza.alliancevending.R;

public final class ActivityCarouselBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnNext;

    @NonNull
    public final TabLayout tblCarousel;

    @NonNull
    public final ViewPager2 vwpCarousel;

    /**
     * Private, so instances come only from bind, which passes views only after null-checking each
     * one; that is what makes the NonNull fields hold.
     */
    private ActivityCarouselBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView btnNext,
            @NonNull TabLayout tblCarousel,
            @NonNull ViewPager2 vwpCarousel
    ) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.tblCarousel = tblCarousel;
        this.vwpCarousel = vwpCarousel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so parent only supplies layout params, then adds the root
     * by hand; attachToParent true needs a non-null parent.
     */
    @NonNull
    public static ActivityCarouselBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.activity_carousel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCarouselBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // On a failed lookup the break leaves id set to that view's id, so only the first missing
        // view in lookup order is reported.
        missingId: {
            id = R.id.btn_next;
            TextView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.tbl_carousel;
            TabLayout tblCarousel = ViewBindings.findChildViewById(rootView, id);
            if (tblCarousel == null) {
                break missingId;
            }

            id = R.id.vwpCarousel;
            ViewPager2 vwpCarousel = ViewBindings.findChildViewById(rootView, id);
            if (vwpCarousel == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root; another root type throws
            // ClassCastException here.
            return new ActivityCarouselBinding((ConstraintLayout) rootView, btnNext, tblCarousel,
                    vwpCarousel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

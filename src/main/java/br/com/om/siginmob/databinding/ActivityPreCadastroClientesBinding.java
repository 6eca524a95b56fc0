/*
 * Wraps the view tree of the activity_pre_cadastro_clientes layout and exposes five of its views,
 * plus the root, as typed non-null fields. inflate builds the tree from the layout and hands it to
 * bind, which can also be called on an existing tree. bind resolves the views by id in a fixed
 * order and returns a binding only when all of them are found. The tab strip is kept as the
 * DefaultTabStripBinding made from its view.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import br.com.om.siginmob.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityPreCadastroClientesBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final RelativeLayout activityCadastroClienteContentView;

    @NonNull
    public final Toolbar activityCadastroClientePreCadastroToolbar;

    /**
     * Reached through its own nested binding, so views inside the tab strip are fields of
     * DefaultTabStripBinding, not of this class.
     */
    @NonNull
    public final DefaultTabStripBinding activityPreCadastroClienteTabStrip;

    @NonNull
    public final ViewPager activityPreCadastroClienteViewPager;

    @NonNull
    public final AppBarLayout appBar;

    private ActivityPreCadastroClientesBinding(@NonNull CoordinatorLayout rootView,
            @NonNull RelativeLayout activityCadastroClienteContentView,
            @NonNull Toolbar activityCadastroClientePreCadastroToolbar,
            @NonNull DefaultTabStripBinding activityPreCadastroClienteTabStrip,
            @NonNull ViewPager activityPreCadastroClienteViewPager,
            @NonNull AppBarLayout appBar) {
        this.rootView = rootView;
        this.activityCadastroClienteContentView = activityCadastroClienteContentView;
        this.activityCadastroClientePreCadastroToolbar = activityCadastroClientePreCadastroToolbar;
        this.activityPreCadastroClienteTabStrip = activityPreCadastroClienteTabStrip;
        this.activityPreCadastroClienteViewPager = activityPreCadastroClienteViewPager;
        this.appBar = appBar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPreCadastroClientesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach set to false, so parent only supplies the root's layout params, and
     * then attaches the root through addView. When attachToParent is true, parent must be non-null
     * or addView throws NullPointerException.
     */
    @NonNull
    public static ActivityPreCadastroClientesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_pre_cadastro_clientes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPreCadastroClientesBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so a break out of this block leaves id naming
        // the missing view. The lookups run in this order, so only the first absent view is
        // reported. For example, if the content view is found but the toolbar is absent, the
        // message carries the toolbar's resource name.
        missingId: {
            id = R.id.activityCadastroCliente_contentView;
            RelativeLayout activityCadastroClienteContentView = ViewBindings.findChildViewById(rootView, id);
            if (activityCadastroClienteContentView == null) {
                break missingId;
            }

            id = R.id.activityCadastroClientePreCadastro_toolbar;
            Toolbar activityCadastroClientePreCadastroToolbar = ViewBindings.findChildViewById(rootView, id);
            if (activityCadastroClientePreCadastroToolbar == null) {
                break missingId;
            }

            id = R.id.activityPreCadastroCliente_tabStrip;
            View activityPreCadastroClienteTabStrip = ViewBindings.findChildViewById(rootView, id);
            if (activityPreCadastroClienteTabStrip == null) {
                break missingId;
            }
            DefaultTabStripBinding binding_activityPreCadastroClienteTabStrip = DefaultTabStripBinding.bind(activityPreCadastroClienteTabStrip);

            id = R.id.activityPreCadastroCliente_viewPager;
            ViewPager activityPreCadastroClienteViewPager = ViewBindings.findChildViewById(rootView, id);
            if (activityPreCadastroClienteViewPager == null) {
                break missingId;
            }

            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            // Assumes the layout's root is a CoordinatorLayout; any other root type throws
            // ClassCastException here.
            return new ActivityPreCadastroClientesBinding((CoordinatorLayout) rootView,
                    activityCadastroClienteContentView, activityCadastroClientePreCadastroToolbar,
                    binding_activityPreCadastroClienteTabStrip, activityPreCadastroClienteViewPager,
                    appBar);
        }
        // getResourceName turns the int id into its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

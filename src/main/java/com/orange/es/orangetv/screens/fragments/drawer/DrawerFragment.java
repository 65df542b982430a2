/*
 * Shows the side drawer. It inflates the drawer layout and fetches three view models scoped to the
 * activity. After the activity is created, it sizes the drawer content to a configured share of
 * the screen width. Each visibility change subscribes to the menu repository's items and passes
 * them to MenuItemsConsumer. Listener and selection calls store their arguments in public fields
 * and also forward them to drawerView whenever it is already set. The fields hold the values
 * whether or not a view exists yet. When the view is destroyed, each section of drawerView has its
 * targets handed to c_2 and is then released.
 */
package com.orange.es.orangetv.screens.fragments.drawer;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.c.a.c_2;
import com.c.a.g.a.f;
import com.orange.es.orangetv.App;
import com.orange.es.orangetv.R;
import com.orange.es.orangetv.databinding.DrawerBinding;
import com.orange.es.orangetv.screens.fragments.BaseFragment;
import com.orange.es.orangetv.viewmodel.AuthViewModel;
import com.orange.es.orangetv.viewmodel.FlattenRowsModel;
import com.orange.es.orangetv.viewmodel.LeftSideMenuViewModel;
import com.orange.es.orangetv.views.drawer.DrawerView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tv.lanvino.com.androidrightvsdk.data.media.MediaBase;
import tv.lanvino.com.androidrightvsdk.data.media.MediaItem;
import tv.lanvino.com.androidrightvsdk.data.media.MenuItem;

public class DrawerFragment extends BaseFragment {

    public MediaItem outerItem;
    public MediaItem subItem;

    public List<MenuItem> menuItems;

    /**
     * The current selection is held either as items (set by selectItems) or as external ids (set
     * by selectExternalIds). Each of those methods nulls the other pair, so after either call at
     * most one pair is non-null.
     */
    public MediaItem selectedOuterItem;
    public MediaItem selectedSubItem;
    public MediaBase.MediaExternalIdType selectedOuterExternalId;
    public MediaBase.MediaExternalIdType selectedSubExternalId;

    public MediaBase.MediaExternalIdType externalIdType;

    /**
     * True only after selectItems gets two nulls. selectExternalIds sets it false when the outer
     * id is non-null, and leaves it unchanged when the outer id is null.
     */
    public boolean selectionEmpty;

    public DrawerView drawerView;

    /**
     * Kept separately from drawerView so that registrations are recorded even while no view is
     * set. Being a HashSet, adding the same callback twice keeps a single entry.
     */
    public final Set<DrawerView.DrawerItemCallback> listeners = new HashSet<>();

    DrawerBinding binding;

    private LeftSideMenuViewModel leftMenuViewModel;

    private FlattenRowsModel flattenRowsModel;

    private AuthViewModel authViewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DrawerBinding.inflate(inflater);
        // All three view models are requested with the activity as scope. Other fragments of the
        // same activity that ask for these classes therefore get the same instances.
        leftMenuViewModel = ViewModelProviders.of(getActivity(), ((App) getActivity().getApplication()).viewModelFactory).get(LeftSideMenuViewModel.class);
        authViewModel = ViewModelProviders.of(getActivity(), ((App) getActivity().getApplication()).viewModelFactory).get(AuthViewModel.class);
        flattenRowsModel = ViewModelProviders.of(getActivity(), ((App) getActivity().getApplication()).viewModelFactory).get(FlattenRowsModel.class);

        binding.outsideArea.setOnClickListener(new DrawerClickListener(this));
        return binding.rootLayout;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        DisplayMetrics metrics = new DisplayMetrics();
        getHostActivity().getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // the drawer takes a configured percentage of the screen width
        ViewGroup.LayoutParams lp = binding.drawerContent.getLayoutParams();
        new TypedValue();
        // The int product is divided by 100 as a float, and the cast then truncates. For example,
        // 1920 px wide with a resource value of 30 gives 1920 * 30 / 100 = 576 px.
        lp.width = (int) (metrics.widthPixels * getHostActivity().getResources().getInteger(R.integer.drawer_width_proportion) / 100f);
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // These params come from the drawer content view and are applied back to it.
        binding.drawerContent.setLayoutParams(lp);

        // This starts the first menu subscription. It works here because onCreateView has already
        // assigned leftMenuViewModel.
        onVisibilityChanged(true);
    }

    @Override
    public void onDestroyView() {
        if (drawerView != null) {
            // For every section, each of its targets is given to c_2 along with the fragment that
            // getFragmentRef(section.owner) refers to. Only after that is the section released,
            // while it still holds those targets.
            for (DrawerView.DrawerSection section : drawerView.sections.values()) {
                for (f<Bitmap> target : section.targets) {
                    c_2.a((Fragment) DrawerView.getFragmentRef(section.owner).get()).a(target);
                }
                DrawerView.DrawerSection.release(section);
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * add custom listeners
     *
     * @param callback listener.
     */
    public final void addListener(DrawerView.DrawerItemCallback callback) {
        listeners.add(callback);
        // The callback is mirrored into drawerView.itemCallbacks only when a view exists. The
        // fragment's own set always records it.
        if (drawerView != null) {
            drawerView.itemCallbacks.add(callback);
        }
    }

    /**
     * remove custom listeners
     *
     * @param callback listener.
     */
    public final void removeListener(DrawerView.DrawerItemCallback callback) {
        listeners.remove(callback);
        if (drawerView != null) {
            drawerView.itemCallbacks.remove(callback);
        }
    }

    /**
     * select outer and sub items
     *
     * @param item      outer expanded item
     * @param subItem sub item
     */
    public final void selectItems(MediaItem item, MediaItem subItem) {
        StringBuilder sb = new StringBuilder("item outer = ");
        sb.append(item != null ? item.getExternalIdOuter() : "null")
                .append(" , item sub = ")
                .append(subItem != null ? subItem.getExternalIdOuter() : "null");

        // The view is updated first. The fields are then set in every case, so the selection is
        // stored even with no view.
        if (drawerView != null) {
            drawerView.selectItems(item, subItem);
        }

        selectedOuterItem = item;
        selectedSubItem = subItem;
        // Nulling the id pair makes an item selection replace any earlier id selection.
        selectedOuterExternalId = null;
        selectedSubExternalId = null;

        selectionEmpty = selectedOuterItem == null && selectedSubItem == null;
    }

    /**
     * select outer and sub items by their external ids
     *
     * @param outerExternalIdType outer expanded item
     * @param subExternalIdType sub item
     */
    public final void selectExternalIds(MediaBase.MediaExternalIdType outerExternalIdType, MediaBase.MediaExternalIdType subExternalIdType) {
        StringBuilder sb = new StringBuilder("item outer = ");
        sb.append(outerExternalIdType != null ? outerExternalIdType : "null")
                .append(" , item sub = ")
                .append(subExternalIdType != null ? subExternalIdType : "null");

        // A null outer id makes the whole call do nothing: nothing is forwarded and no field
        // changes, even when a sub id is given.
        if (outerExternalIdType != null) {
            if (drawerView != null) {
                drawerView.selectExternalIds(outerExternalIdType, subExternalIdType);
            }
            selectedOuterItem = null;
            selectedSubItem = null;
            selectedOuterExternalId = outerExternalIdType;
            selectedSubExternalId = subExternalIdType;

            selectionEmpty = false;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public final void onVisibilityChanged(boolean visible) {
        // Every call makes a new subscription to getMenuItems, composed with a transformer built
        // from lifecycleSubject, with results going to MenuItemsConsumer. The visible flag is not
        // read.
        leftMenuViewModel.menuRepository.getMenuItems().a(com.trello.a.a.c.b(lifecycleSubject)).c(new MenuItemsConsumer(this));
    }
}

/*
 * Declares the typed data-binding holder for the item_area_code_country layout: two divider views
 * and a bindable CountryBean. A concrete subclass implements setCountry, which must store the bean
 * in mCountry because getCountry reads only that field. The inflate overloads use inflateInternal
 * and the bind overloads use ViewDataBinding.bind with R.layout.item_area_code_country, defaulting
 * the component when none is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.qingting.islands.R;
import fm.qingting.islands.net.bean.CountryBean;

public abstract class ItemAreaCodeCountryBinding extends ViewDataBinding {
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final View dividerLast;

    /**
     * Stays null until the subclass sets it, so getCountry may return null.
     */
    @Bindable
    public CountryBean mCountry;

    public ItemAreaCodeCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      View dividerBottom,
                                      View dividerLast
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerBottom = dividerBottom;
        this.dividerLast = dividerLast;
    }

    public abstract void setCountry(@Nullable CountryBean country);

    @Nullable
    public CountryBean getCountry() {
        return mCountry;
    }

    /**
     * Passing a parent with attachToRoot false gives the root layout params from that parent
     * without adding it.
     */
    @NonNull
    public static ItemAreaCodeCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAreaCodeCountryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAreaCodeCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent, so the root element's layout params are not generated from any
        // parent.
        return ViewDataBinding.<ItemAreaCodeCountryBinding>inflateInternal(inflater, R.layout.item_area_code_country, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemAreaCodeCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemAreaCodeCountryBinding>inflateInternal(inflater, R.layout.item_area_code_country, root, attachToRoot, component);
    }

    public static ItemAreaCodeCountryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAreaCodeCountryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view from item_area_code_country.
        return (ItemAreaCodeCountryBinding)bind(component, view, R.layout.item_area_code_country);
    }
}

package fm.qingting.common;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding mapper of the common module: it has no binding layouts, so it makes no bindings and knows
 * only its property names.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    public DataBinderMapperImpl() {
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        switch (id) {
            case BR._all: return "_all";
            case BR.emptyOnClickListener: return "emptyOnClickListener";
            case BR.itemDecoration: return "itemDecoration";
            case BR.items: return "items";
            case BR.onItemClick: return "onItemClick";
            case BR.refreshing: return "refreshing";
            default: return null;
        }
    }
}

/*
 * Maps data-binding layouts, tags and variable ids for this module, and gives the binding
 * framework the mappers of the modules it depends on. Its layout and tag tables are built empty in
 * static initialisers, so its own lookups find nothing: both getDataBinder overloads return null
 * and getLayoutId returns 0. Only convertBrIdToString resolves anything, from a fixed table of
 * seven variable names.
 */
package fm.qingting.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Layout ids whose root views must carry a binding tag.
    private static final SparseIntArray tagRequiredLayouts;

    public static class LocalIdNames {
        /**
         * Indexed by variable id, 0 through 6, with the name as the value.
         */
        public static final SparseArray<String> namesById;

        private LocalIdNames() {
        }

        static {
            SparseArray<String> names = new SparseArray<>(7);
            namesById = names;
            names.put(0, "_all");
            names.put(1, "emptyOnClickListener");
            names.put(2, "itemDecoration");
            names.put(3, "items");
            names.put(4, "onItemClick");
            names.put(5, "refreshing");
            names.put(6, "traceHelper");
        }
    }

    public static class TagIds {
        public static final HashMap<String, Integer> idsByTag;

        private TagIds() {
        }

        static {
            idsByTag = new HashMap<>(0);
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(0);
        tagRequiredLayouts = sparseIntArray;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // A layout is checked only when its table value is positive; the table is empty, so get
        // returns 0 for every id and this returns null before the view is looked at.
        if (tagRequiredLayouts.get(layoutId) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null; otherwise only the first view's tag is checked,
        // under the same positive-entry rule as the single-view overload.
        if (views == null || views.length == 0 || tagRequiredLayouts.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The binding framework merges these five mappers with this one.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(5);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.chad.library.DataBinderMapperImpl());
        arrayList.add(new fm.qingting.common.DataBinderMapperImpl());
        arrayList.add(new fm.qingting.lib.log.DataBinderMapperImpl());
        arrayList.add(new fm.qingting.trace.prism.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public String convertBrIdToString(int identifier) {
        // SparseArray.get gives null for any id outside 0 to 6.
        return LocalIdNames.namesById.get(identifier);
    }

    @Override
    public int getLayoutId(String tag) {
        Integer num;
        // The map is empty, so a null tag and any other tag both give 0.
        if (tag == null || (num = TagIds.idsByTag.get(tag)) == null) {
            return 0;
        }
        return num.intValue();
    }
}

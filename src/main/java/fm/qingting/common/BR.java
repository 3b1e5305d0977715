package fm.qingting.common;

/**
 * Data binding property ids of the common module, as fm.qingting.base.DataBinderMapperImpl names
 * them.
 */
public class BR {
    public static final int _all = 0;

    public static final int emptyOnClickListener = 1;

    public static final int itemDecoration = 2;

    public static final int items = 3;

    public static final int onItemClick = 4;

    public static final int refreshing = 5;
}

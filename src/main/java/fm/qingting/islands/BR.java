package fm.qingting.islands;

/**
 * Data binding property ids of the app module. The values are the ids the binding classes in
 * app/databinding compare in onFieldChange (they use the numbers, not these names).
 */
public class BR {
    public static final int _all = 0;

    public static final int is_collect = 1;

    public static final int is_love = 2;

    public static final int is_sub = 4;

    public static final int checked = 10;

    public static final int is_push = 29;
}

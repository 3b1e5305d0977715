// Stand-in for androidtagview's co.lujun.androidtagview.TagView (not on Maven Central): one tag of
// a TagContainerLayout, a rounded label that reports clicks and long clicks by its position.
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class TagView extends TextView {

    public TagView(Context context, String text) {
        super(context);
        setText(text);
        setGravity(Gravity.CENTER);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setTextColor(Color.parseColor("#FF222426"));
        float density = getResources().getDisplayMetrics().density;
        setPadding((int) (12 * density), (int) (5 * density), (int) (12 * density), (int) (5 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#FFF2F3F5"));
        background.setCornerRadius(14 * density);
        setBackground(background);
    }

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        /** For a tag's cross button; the stand-in's tags have none. */
        void onTagCrossClick(int position);

        /** For dragging a selected tag; the stand-in's tags are not dragged. */
        void onSelectedTagDrag(int position, String text);
    }
}

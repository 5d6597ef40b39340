/*
 * Binds each ColorTheme to an item_theme_color row, using the camel-case-split name as the label
 * and the hex code as the swatch background.
 */
package app.theme;

import android.graphics.Color;

import appbuck3t.tinypng.imagecompressor.photominifier.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.utils.AppUtils;

/**
 * Adapter for theme color items
 */
public final class ThemeColorAdapter extends BaseQuickAdapter {


    public ThemeColorAdapter(List<ColorTheme> data) {
        super(R.layout.item_theme_color, data);
    }

    @Override
    public void convert(BaseViewHolder viewHolder, Object item) {
        ColorTheme theme = (ColorTheme) item;
        // Example: "DeepPurple" with "673AB7" shows "Deep Purple" on #673AB7. hexCode must be six
        // or eight hex digits, or parseColor throws IllegalArgumentException.
        viewHolder
                .setText(R.id.tvName, AppUtils.splitCamelCase(theme.colorName))
                .setBackgroundColor(R.id.view_color, Color.parseColor("#" + theme.hexCode));
    }
}

package zalravo.zenscale.zensalesorder.modelResponses;

import android.graphics.drawable.Drawable;

/**
 * One tile of the home grid: its title, which also picks the screen it opens, and its icon.
 */
public class model_grid {
    private String title;
    private Drawable drawable;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }
}

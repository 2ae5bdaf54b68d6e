/*
 * A plain holder of an int image id and a view type. Both stay 0 until set, and 0 is neither type
 * 1 nor type 2.
 */
package appdeveloper2.menhairstyle.Model;

/**
 * One entry of the style grid: view type 1 is a style image, 2 a banner row.
 */
public class Style {
    private int styleImage;
    private int viewType;

    public int getStyleImage() {
        return styleImage;
    }

    public void setStyleImage(int styleImage) {
        this.styleImage = styleImage;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}

/*
 * Exposes R.styleable data for three custom layouts. Each int[] is the attribute set passed to
 * obtainStyledAttributes, and each int after it is one attribute's index in the TypedArray that
 * call returns. An index is only meaningful with the set it belongs to.
 */
package resources;

/**
 * Attribute sets (and each attribute's index in its set) that the sdk's layout widgets read.
 */
public final class Styleables {
    /**
     * The field refers to the same int[] object as R.styleable.CurvedLayout, since Java assigns
     * array references, so writing into it would change the set for every reader.
     */
    public static final int[] curvedLayout = R.styleable.CurvedLayout;
    /**
     * For example, getDimension(curvedLayoutRadius, fallback) reads the radius only from a
     * TypedArray obtained with curvedLayout; on any other set the same index points at a different
     * attribute or past the end.
     */
    public static final int curvedLayoutPosition = R.styleable.CurvedLayout_curvedPosition;
    public static final int curvedLayoutRadius = R.styleable.CurvedLayout_curvedRadius;
    public static final int curvedLayoutBackgroundColor = R.styleable.CurvedLayout_curvedBackgroundColor;
    public static final int curvedLayoutPaintColor = R.styleable.CurvedLayout_curvedPaintColor;
    /**
     * Each rounded set has a general radius, four per-corner radii, a stroke colour and a border
     * width.
     */
    public static final int[] roundedConstraintLayout = R.styleable.RoundedConstraintLayout;
    public static final int roundedConstraintLayoutRadius = R.styleable.RoundedConstraintLayout_roundedRadius;
    public static final int roundedConstraintLayoutTopLeftRadius = R.styleable.RoundedConstraintLayout_roundedTopLeftRadius;
    public static final int roundedConstraintLayoutTopRightRadius = R.styleable.RoundedConstraintLayout_roundedTopRightRadius;
    public static final int roundedConstraintLayoutBottomLeftRadius = R.styleable.RoundedConstraintLayout_roundedBottomLeftRadius;
    public static final int roundedConstraintLayoutBottomRightRadius = R.styleable.RoundedConstraintLayout_roundedBottomRightRadius;
    public static final int roundedConstraintLayoutStrokeColor = R.styleable.RoundedConstraintLayout_roundedStrokeColor;
    public static final int roundedConstraintLayoutBorderWidth = R.styleable.RoundedConstraintLayout_roundedBorderWidth;
    public static final int[] roundedImageView = R.styleable.RoundedImageView;
    /**
     * roundedRadius appears in both rounded sets, each with its own index constant. Use the one
     * that matches the array passed to obtainStyledAttributes, since the two indices need not be
     * equal.
     */
    public static final int roundedImageViewRadius = R.styleable.RoundedImageView_roundedRadius;
    public static final int roundedImageViewTopLeftRadius = R.styleable.RoundedImageView_roundedTopLeftRadius;
    public static final int roundedImageViewTopRightRadius = R.styleable.RoundedImageView_roundedTopRightRadius;
    public static final int roundedImageViewBottomLeftRadius = R.styleable.RoundedImageView_roundedBottomLeftRadius;
    public static final int roundedImageViewBottomRightRadius = R.styleable.RoundedImageView_roundedBottomRightRadius;
    public static final int roundedImageViewStrokeColor = R.styleable.RoundedImageView_roundedStrokeColor;
    public static final int roundedImageViewBorderWidth = R.styleable.RoundedImageView_roundedBorderWidth;

    private Styleables() {
    }
}

package com.jaldavex.feature.zenvaza.ui.common;

import androidx.compose.ui.graphics.Shape;

public abstract class ZenvazaShapeHolder {
    private static final Shape shapeMedium;
    private static final Shape shapeLarge;
    private static final Shape shapeSmall;

    static {
        // The shapes are built once at class load and shared by every caller.
        ZenvazaSpacing smallSpacing = ZenvazaSpacing.INSTANCE;
        // Each shape takes its three arguments from one spacing size: the 16s here, then the 8s
        // and 4s below.
        shapeSmall = new ParallelogramShape(smallSpacing.getSpacing16A(), smallSpacing.getSpacing16B(), smallSpacing.getSpacing16C(), null);
        ZenvazaSpacing mediumSpacing = ZenvazaSpacing.INSTANCE;
        shapeMedium = new ParallelogramShape(mediumSpacing.getSpacing8A(), mediumSpacing.getSpacing8B(), mediumSpacing.getSpacing8C(), null);
        ZenvazaSpacing largeSpacing = ZenvazaSpacing.INSTANCE;
        shapeLarge = new ParallelogramShape(largeSpacing.getSpacing4A(), largeSpacing.getSpacing4B(), largeSpacing.getSpacing4C(), null);
    }

    public static final Shape getShapeSmall() {
        return shapeMedium;
    }

    public static final Shape getShapeMedium() {
        return shapeSmall;
    }

    public static final Shape getShapeLarge() {
        return shapeLarge;
    }
}

/*
 * Five immutable strings with hand-written Parcelable support. writeToParcel writes name,
 * subtitleStart, subtitleEnd, ctaActionTitle and ctaTarget in that order. CREATOR reads five
 * strings and passes them to the constructor in the same order, so any field added or moved must
 * be changed in both places.
 */
package com.jaldavex.inappmessage.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The full screen that tells a user they may now sponsor friends; its button leads to the
 * target it names.
 */
public final class GodfatherEligibleFullscreenTemplate implements FullscreenTemplate {
    private final String name;
    private final String subtitleStart;
    private final String subtitleEnd;
    private final String ctaActionTitle;
    private final String ctaTarget;

    public GodfatherEligibleFullscreenTemplate(String name, String subtitleStart, String subtitleEnd,
                                               String ctaActionTitle, String ctaTarget) {
        this.name = name;
        this.subtitleStart = subtitleStart;
        this.subtitleEnd = subtitleEnd;
        this.ctaActionTitle = ctaActionTitle;
        this.ctaTarget = ctaTarget;
    }

    /**
     * Supplies the name that Template declares.
     */
    @Override
    public String getName() {
        return name;
    }

    public String getSubtitleStart() {
        return subtitleStart;
    }

    public String getSubtitleEnd() {
        return subtitleEnd;
    }

    public String getCtaActionTitle() {
        return ctaActionTitle;
    }

    public String getCtaTarget() {
        return ctaTarget;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(subtitleStart);
        out.writeString(subtitleEnd);
        out.writeString(ctaActionTitle);
        out.writeString(ctaTarget);
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild the object from a parcel.
     */
    public static final Parcelable.Creator<GodfatherEligibleFullscreenTemplate> CREATOR =
            new Parcelable.Creator<GodfatherEligibleFullscreenTemplate>() {
                @Override
                public GodfatherEligibleFullscreenTemplate createFromParcel(Parcel in) {
                    // Java evaluates arguments left to right, so the five reads fill the fields in
                    // write order. A null written for any field is read back as null, since no
                    // value is checked.
                    return new GodfatherEligibleFullscreenTemplate(
                            in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
                }

                @Override
                public GodfatherEligibleFullscreenTemplate[] newArray(int size) {
                    return new GodfatherEligibleFullscreenTemplate[size];
                }
            };
}

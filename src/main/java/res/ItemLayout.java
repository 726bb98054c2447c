/*
 * Names the layout ids inflated for the screens, each copied from R.layout. backToTop here is a
 * layout id, distinct from IdResources.backToTop, which is a view id.
 */
package res;

/**
 * Layout ids that the screen view bindings inflate.
 */
public final class ItemLayout {
    public static final int backToTop = R.layout.back_to_top;
    public static final int backToTopRecycler = R.layout.back_to_top_recycler;
    public static final int competition = R.layout.competition;
    public static final int competitionHeader = R.layout.competition_header;
    public static final int matchPage = R.layout.match_page;
    public static final int missionBannerRecycler = R.layout.mission_banner_recycler;
    public static final int streaming = R.layout.streaming;

    private ItemLayout() {
    }
}

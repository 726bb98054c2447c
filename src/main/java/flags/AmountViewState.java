/*
 * Mutable in-memory holder for a banner's count and its enabled, visible and highlighted flags,
 * implementing BetBannerRepository with plain getters and setters. Nothing is checked or
 * synchronized: any int count is accepted, including negative values, and each setter simply
 * overwrites the last value.
 */
package flags;

import banner.BetBannerRepository;

public final class AmountViewState implements BetBannerRepository {
    /**
     * enabled and visible start false by the Java default; highlighted and count are set
     * explicitly to false and 0.
     */
    private boolean enabled;
    private boolean visible;
    private boolean highlighted = false;
    private int count = 0;

    @Override // banner.BetBannerRepository
    public int getCount() {
        return this.count;
    }

    @Override // banner.BetBannerRepository
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override // banner.BetBannerRepository
    public boolean isHighlighted() {
        return this.highlighted;
    }

    @Override // banner.BetBannerRepository
    public boolean isVisible() {
        return this.visible;
    }

    @Override // banner.BetBannerRepository
    public void setCount(int count) {
        this.count = count;
    }

    @Override // banner.BetBannerRepository
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override // banner.BetBannerRepository
    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    @Override // banner.BetBannerRepository
    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}

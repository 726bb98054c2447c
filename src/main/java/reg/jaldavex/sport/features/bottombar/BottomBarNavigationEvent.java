/*
 * Defines bottom-bar navigation events as a marker interface with seven nested final classes, each
 * used through a single INSTANCE field. Every constructor is private, so INSTANCE is the only
 * object of each class created here. As a result, a receiver can test an event with instanceof or
 * with equals and get the same answer. Each class also gives value-like equals, hashCode and
 * toString, so events compare and print by type rather than by identity.
 */
package reg.jaldavex.sport.features.bottombar;

/**
 * Navigation events emitted by the bottom bar.
 */
public interface BottomBarNavigationEvent {
    
    /**
     * Navigate to Sports tab
     */
    public static final class NavigateToSports implements BottomBarNavigationEvent {
        /**
         * Created once, when the class initializes. Callers emit this object instead of building
         * new ones, which the private constructor blocks outside the interface.
         */
        public static final NavigateToSports INSTANCE = new NavigateToSports();
        
        /**
         * Kept private so INSTANCE stays the single object. Even so, equals below treats any
         * NavigateToSports as equal to any other.
         */
        private NavigateToSports() {}

        @Override
        public boolean equals(Object obj) {
            // Identity shortcut; with a single instance this is the usual path to true.
            if (this == obj) return true;
            // Rejects null and every other event type, because null instanceof anything is false.
            if (!(obj instanceof NavigateToSports)) return false;
            // Any two NavigateToSports objects are equal, since the class has no fields to
            // compare.
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed constant keeps hashCode consistent with equals: all equal objects return the
            // same value. This lets the event serve as a HashMap key or Set member.
            return 1590848644;
        }

        @Override
        public String toString() {
            // Returns the bare type name for logs, instead of Object's default class-name-at-hash
            // form.
            return "NavigateToSports";
        }
    }
    
    /**
     * Navigate to All Bets tab
     */
    public static final class NavigateToAllBets implements BottomBarNavigationEvent {
        /**
         * Same singleton pattern as NavigateToSports: one INSTANCE, a private constructor, and
         * equality by type alone.
         */
        public static final NavigateToAllBets INSTANCE = new NavigateToAllBets();
        
        private NavigateToAllBets() {}

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof NavigateToAllBets)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return -1137228066;
        }

        @Override
        public String toString() {
            return "NavigateToAllBets";
        }
    }
    
    /**
     * Navigate to Popular Bets tab
     */
    public static final class NavigateToPopularBets implements BottomBarNavigationEvent {
        public static final NavigateToPopularBets INSTANCE = new NavigateToPopularBets();
        
        private NavigateToPopularBets() {}

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof NavigateToPopularBets)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return -1703010666;
        }

        @Override
        public String toString() {
            return "NavigateToPopularBets";
        }
    }
    
    /**
     * Navigate to Missions tab
     */
    public static final class NavigateToMissions implements BottomBarNavigationEvent {
        public static final NavigateToMissions INSTANCE = new NavigateToMissions();
        
        private NavigateToMissions() {}

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof NavigateToMissions)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return 422783020;
        }

        @Override
        public String toString() {
            return "NavigateToMissions";
        }
    }
    
    /**
     * Navigate to Casino tab
     */
    public static final class NavigateToCasino implements BottomBarNavigationEvent {
        public static final NavigateToCasino INSTANCE = new NavigateToCasino();
        
        private NavigateToCasino() {}

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof NavigateToCasino)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return 1119039738;
        }

        @Override
        public String toString() {
            return "NavigateToCasino";
        }
    }
    
    /**
     * Navigate to Poker tab
     */
    public static final class NavigateToPoker implements BottomBarNavigationEvent {
        public static final NavigateToPoker INSTANCE = new NavigateToPoker();
        
        private NavigateToPoker() {}

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof NavigateToPoker)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return 602702420;
        }

        @Override
        public String toString() {
            return "NavigateToPoker";
        }
    }
    
    /**
     * Navigate to Live Betting tab
     */
    public static final class NavigateToOblaVia implements BottomBarNavigationEvent {
        /**
         * Singleton event following the same pattern; its toString returns the class name
         * NavigateToOblaVia as it stands.
         */
        public static final NavigateToOblaVia INSTANCE = new NavigateToOblaVia();
        
        private NavigateToOblaVia() {}

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof NavigateToOblaVia)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // All seven hashCode constants differ from one another, so events of different types
            // do not collide on hash alone.
            return -503637362;
        }

        @Override
        public String toString() {
            return "NavigateToOblaVia";
        }
    }
}

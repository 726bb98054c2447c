/*
 * Ordered limit tiers, each with an index and fixed daily and monthly caps on sport bets and on
 * time. EMPTY sits below the real tiers with index -1 and zero for every cap.
 */
package app.limits2

/**
 * index climbs from -1 for EMPTY to 2 for EXPERT, so a higher index means a looser tier.
 */
enum class GamingLimitLevel(val index: Int) {

    EMPTY(-1) {
        override val dailyMaxBetSport: Int
            get() = 0
        override val monthlyMaxBetSport: Int
            get() = 0
        override val dailyMaxTime: Int
            get() = 0
        override val monthlyMaxTime: Int
            get() = 0
    },

    BEGINNER(0) {
        override val dailyMaxBetSport: Int
            get() = 5_000
        override val monthlyMaxBetSport: Int
            get() = 150_000
        override val dailyMaxTime: Int
            get() = 12 * 60
        // 12 * 60 * 30 = 21,600, which is the daily value of 720 times 30.
        override val monthlyMaxTime: Int
            get() = 12 * 60 * 30
    },

    AMATEUR(1) {
        override val dailyMaxBetSport: Int
            get() = 10_000
        override val monthlyMaxBetSport: Int
            get() = 300_000
        override val dailyMaxTime: Int
            get() = 18 * 60
        override val monthlyMaxTime: Int
            get() = 18 * 60 * 30
    },

    EXPERT(2) {
        override val dailyMaxBetSport: Int
            get() = 100_000
        override val monthlyMaxBetSport: Int
            get() = 900_000
        override val dailyMaxTime: Int
            get() = 23 * 60
        override val monthlyMaxTime: Int
            get() = 40_260
    };

    /**
     * Each constant overrides all four caps through its own getter.
     */
    abstract val dailyMaxBetSport: Int
    abstract val monthlyMaxBetSport: Int
    abstract val dailyMaxTime: Int
    abstract val monthlyMaxTime: Int
}

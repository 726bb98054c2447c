package app.bet.report;

import org.jetbrains.annotations.NotNull;

/**
 * Component to describe a Win property
 */
public enum WinComponent {
    /**
     * Net win related to the stake
     */
    NetStakeWin("NET_STAKE_WIN"),

    /**
     * Net win
     */
    NetWin("NET_WIN"),

    /**
     * The tax on win
     */
    TaxOnWin("TAX_ON_WIN"),

    /**
     * The tax on stake
     */
    TaxOnStake("TAX_ON_STAKE"),

    /**
     * The boost
     */
    Boost("BOOST"),

    /**
     * The No Tax on Stake Bonus win
     */
    NoTaxOnStakeBonus("NO_TAX_ON_STAKE_BONUS"),

    /**
     * Stake
     */
    Stake("STAKE"),

    /**
     * Total amount
     */
    Total("TOTAL"),

    /**
     * Unhandled
     */
    Unknown("UNKNOWN");

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;


    WinComponent(String value) {
        this.value = value;
    }

    /**
     * The values are upper snake case while the constant names are camel case, for example
     * NetStakeWin gives "NET_STAKE_WIN", so name() and getValue() differ.
     */
    public final String getValue() {
        return this.value;
    }
}

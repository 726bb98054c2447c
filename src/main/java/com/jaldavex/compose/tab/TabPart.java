package com.jaldavex.compose.tab;

/**
 * Package-private, so it is usable only inside com.jaldavex.compose.tab.
 */
enum TabPart {

    Tabs,
    Divider,
    Indicator,
}

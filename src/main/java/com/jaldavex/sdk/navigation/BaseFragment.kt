package com.jaldavex.sdk.navigation

// The name the screens' fragments use for the sdk's base fragment (declared as BaseActivity):
// a fragment with a safe transaction observer.
typealias BaseFragment = BaseActivity

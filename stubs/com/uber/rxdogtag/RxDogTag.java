// Stand-in for com.uber.rxdogtag:rxdogtag (not served by Maven Central). The real library adds
// the subscribing call site to RxJava errors; here install() changes nothing.
package com.uber.rxdogtag;

public final class RxDogTag {
    private RxDogTag() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public void install() {
        }
    }
}

/*
 * Holds an MlKitContext given at construction, plus a logger and three model path prefixes built
 * by putting automl, translate and base into one format pattern.
 */
package app.mlkit;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.mlkit.common.sdkinternal.MlKitContext;

public class ModelFileHelper {
    private static final GmsLogger logger = new GmsLogger("ModelFileHelper", "");
    /**
     * Yields com.google.mlkit.automl.models.
     */
    private static final String automlModelsPath = String.format("com.google.mlkit.%s.models", "automl");
    private static final String translateModelsPath = String.format("com.google.mlkit.%s.models", "translate");
    private static final String baseModelsPath = String.format("com.google.mlkit.%s.models", "base");
    private final MlKitContext modelStore;

    public ModelFileHelper(MlKitContext modelStore) {
        this.modelStore = modelStore;
    }
}

package app.mlkit;

import p10.c_2;

import y50.j_2;

public class ModelFileHelper {
    private static final c_2 logger = new c_2("ModelFileHelper", "");
    /**
     * Each path fills the format with one name, e.g. "automl" gives
     * "com.google.mlkit.automl.models".
     */
    private static final String automlModelsPath = String.format("com.google.mlkit.%s.models", "automl");
    private static final String translateModelsPath = String.format("com.google.mlkit.%s.models", "translate");
    private static final String baseModelsPath = String.format("com.google.mlkit.%s.models", "base");
    private final j_2 modelStore;

    public ModelFileHelper(j_2 modelStore) {
        this.modelStore = modelStore;
    }
}

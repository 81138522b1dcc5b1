// Stand-in for Firebase ML (com.google.firebase:firebase-ml-common, not served): the models registered by name; nothing is downloaded here.
package com.google.firebase.ml.common.modeldownload;

import java.util.HashMap;
import java.util.Map;

/**
 * One shared registry of local and remote models keyed by model name, synchronized per call; a
 * second registration under the same name replaces the first and returns false.
 */
public class FirebaseModelManager {

    private static final FirebaseModelManager INSTANCE = new FirebaseModelManager();

    private final Map<String, FirebaseLocalModel> localModels = new HashMap<>();
    private final Map<String, FirebaseRemoteModel> remoteModels = new HashMap<>();

    private FirebaseModelManager() {
    }

    public static FirebaseModelManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean registerLocalModel(FirebaseLocalModel localModel) {
        return localModels.put(localModel.getModelName(), localModel) == null;
    }

    public synchronized boolean registerRemoteModel(FirebaseRemoteModel remoteModel) {
        return remoteModels.put(remoteModel.getModelName(), remoteModel) == null;
    }
}

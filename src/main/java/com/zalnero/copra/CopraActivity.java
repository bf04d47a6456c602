package com.zalnero.copra;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.zalnero.copra.features.Mipush;
import com.zalnero.copra.features.UC;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the game and its features: the game calls them through callFeature and hears their events
 * through the EventListener it sets.
 */
public class CopraActivity extends Activity {
    public interface EventListener {
        void onEvent(String name, String json);
    }

    private static EventListener eventListener;

    private final List<Feature> features = new ArrayList<>();

    public static void setEventListener(EventListener listener) {
        eventListener = listener;
    }

    public static void sendEvent(String name, String json) {
        if (eventListener != null) {
            eventListener.onEvent(name, json);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (Feature feature : new Feature[] {new UC(), new Mipush()}) {
            if (feature.isEnabled()) {
                feature.activity = this;
                features.add(feature);
                feature.onCreate();
            }
        }
    }

    @Override
    protected void onDestroy() {
        for (Feature feature : features) {
            feature.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Answers with the first feature that knows the call; null when none does or one fails.
     */
    public String callFeature(String name, String json) {
        try {
            for (Feature feature : features) {
                String result = feature.handleCall(name, json);
                if (result != null) {
                    return result;
                }
            }
        } catch (Exception e) {
            Log.e("Copra", "callFeature " + name, e);
        }
        return null;
    }
}

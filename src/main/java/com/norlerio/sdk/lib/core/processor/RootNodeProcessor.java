/*
 * Builds the top node of the state tree and finds its children by scanning the registered
 * sessions. Only ad views that pass ViewUtils.isTrackable count, and each distinct window root
 * among them is handed to the view processor with the root's state as parent. The view argument is
 * not read by either method.
 */
package com.norlerio.sdk.lib.core.processor;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

import com.norlerio.sdk.lib.core.screen.SessionRegistry;
import com.norlerio.sdk.lib.core.session.Session;
import com.norlerio.sdk.lib.core.util.JsonUtils;
import com.norlerio.sdk.lib.core.util.ViewUtils;

import java.util.ArrayList;

import org.json.JSONObject;

// The root: the screen, whose children are the root views of the windows that hold a visible ad view.
final class RootNodeProcessor implements NodeProcessor
{
    private final NodeProcessor viewProcessor;

    RootNodeProcessor(NodeProcessor viewProcessor)
    {
        this.viewProcessor = viewProcessor;
    }

    @Override
    public JSONObject getState(View view)
    {
        // Resources.getSystem() gives the system's display metrics rather than an activity's, so
        // the node sits at 0, 0 and spans the full display in pixels.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return JsonUtils.createState(0, 0, metrics.widthPixels, metrics.heightPixels);
    }

    @Override
    public void visitChildren(View view, JSONObject state, ChildVisitor visitor, boolean isRoot)
    {
        ArrayList<View> roots = new ArrayList<>();
        for (Session session : SessionRegistry.getInstance().getSessions())
        {
            View adView = session.getAdView();
            // Two ad views in the same window share one root view. The contains check keeps that
            // root once, so its tree is walked once and not twice.
            if (ViewUtils.isTrackable(adView) && !roots.contains(adView.getRootView()))
            {
                roots.add(adView.getRootView());
            }
        }
        for (View root : roots)
        {
            visitor.visit(root, viewProcessor, state);
        }
    }
}

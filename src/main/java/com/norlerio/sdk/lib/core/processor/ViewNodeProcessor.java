package com.norlerio.sdk.lib.core.processor;

import android.view.View;
import android.view.ViewGroup;

import com.norlerio.sdk.lib.core.util.JsonUtils;

import org.json.JSONObject;

// A view: its position and size on screen; its children are a view group's children, in drawing order.
final class ViewNodeProcessor implements NodeProcessor
{
    @Override
    public JSONObject getState(View view)
    {
        int[] location = new int[2];
        // These are screen coordinates, not parent-relative, so nodes from different windows can
        // be compared directly.
        view.getLocationOnScreen(location);
        return JsonUtils.createState(location[0], location[1], view.getWidth(), view.getHeight());
    }

    @Override
    public void visitChildren(View view, JSONObject state, ChildVisitor visitor, boolean isRoot)
    {
        // A plain View is a leaf and visits nothing; isRoot is not used here.
        if (view instanceof ViewGroup)
        {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
            {
                visitor.visit(group.getChildAt(i), this, state);
            }
        }
    }
}

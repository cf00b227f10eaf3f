package com.norlerio.sdk.lib.core.util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// The states of the view trees: {"x", "y", "width", "height", "sessionId", "friendlySessionIds", "children"}.
public final class JsonUtils
{
    private static final String CHILDREN = "children";

    private JsonUtils()
    {
    }

    // a node at x, y on screen, with its size and, while the tree is built, an empty list of children
    public static JSONObject createState(int x, int y, int width, int height)
    {
        JSONObject state = new JSONObject();
        put(state, "x", x);
        put(state, "y", y);
        put(state, "width", width);
        put(state, "height", height);
        put(state, CHILDREN, new JSONArray());
        return state;
    }

    // the tree is complete: the nodes without children lose their empty list
    public static void finalizeState(JSONObject state)
    {
        JSONArray children = state.optJSONArray(CHILDREN);
        // Call this once per tree: a node already finalized has no children list left to read
        // here.
        if (children.length() == 0)
        {
            state.remove(CHILDREN);
        }
        for (int i = 0; i < children.length(); i++)
        {
            finalizeState(children.optJSONObject(i));
        }
    }

    public static void addChild(JSONObject parent, JSONObject child)
    {
        // Valid only before finalizeState, while every node still holds its children array.
        parent.optJSONArray(CHILDREN).put(child);
    }

    // the id of the session whose ad view the node is
    public static void putId(JSONObject state, String id)
    {
        put(state, "sessionId", id);
    }

    // the ids of the sessions for which the node is a friendly view
    public static void putIds(JSONObject state, ArrayList<String> ids)
    {
        // new JSONArray(ids) copies the ids now, so clearing the list later does not change the
        // state.
        put(state, "friendlySessionIds", new JSONArray(ids));
    }

    private static void put(JSONObject state, String name, Object value)
    {
        try
        {
            state.put(name, value);
        }
        catch (JSONException e)
        {
            // JSONException is checked; wrapping it keeps every caller free of try blocks.
            throw new IllegalArgumentException(e);
        }
    }
}

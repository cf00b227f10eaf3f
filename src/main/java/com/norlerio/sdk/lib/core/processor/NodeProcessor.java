package com.norlerio.sdk.lib.core.processor;

import android.view.View;

import org.json.JSONObject;

// Gives the state of a node of the view trees and walks its children.
public interface NodeProcessor
{
    // the node's state; view null stands for the root, which covers the screen
    JSONObject getState(View view);

    // calls the visitor for each child of the node, with the processor of the child
    void visitChildren(View view, JSONObject state, ChildVisitor visitor, boolean isRoot);

    /**
     * Called once per child; parent is the state passed to visitChildren for the node being
     * walked.
     */
    interface ChildVisitor
    {
        void visit(View view, NodeProcessor processor, JSONObject parent);
    }
}

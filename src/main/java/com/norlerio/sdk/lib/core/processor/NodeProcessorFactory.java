/*
 * Holds one root processor, built once, which hands each window's views to a single view
 * processor.
 */
package com.norlerio.sdk.lib.core.processor;

public final class NodeProcessorFactory
{
    private final NodeProcessor rootProcessor = new RootNodeProcessor(new ViewNodeProcessor());

    public NodeProcessor getRootProcessor()
    {
        return rootProcessor;
    }
}

/*
 * Adds only a name, read through getName, to the inherited list item.
 */
package com.mg.aiway.network.bean;

/**
 * 工具分类（1018 firstCategory）。
 */
public class ToolsTypeBean extends TextBean {
    public String name;

    public String getName() {
        return name;
    }
}

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base.entity.JSectionEntity), which the registry does not serve: base class for Java section rows; subclasses say whether they are a header.
 */
package com.chad.library.adapter.base.entity;

public abstract class JSectionEntity implements SectionEntity {
}

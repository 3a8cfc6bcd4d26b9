package app.xml.resolve;

import app.model.event.ResourceEvent;

/**
 * Implementations receive all data needed for processing through the event.
 */
public interface ResourceCallback {
	/**
	 * 资源处理
	 * @param event 包含当前数据处理所需要的相关信息
	 */
	void handle(ResourceEvent event);
}

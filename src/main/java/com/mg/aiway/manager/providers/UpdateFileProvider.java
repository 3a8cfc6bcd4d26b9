package com.mg.aiway.manager.providers;

import androidx.core.content.FileProvider;

/**
 * FileProvider的子类
 */
public class UpdateFileProvider extends FileProvider {
}

/*
 * FileProvider subclass that adds no behaviour; everything is inherited.
 */
package com.pririnor.news.Controller;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}

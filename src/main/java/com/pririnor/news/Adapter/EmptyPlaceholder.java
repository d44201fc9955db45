/*
 * Empty package-private class with no fields or methods.
 */
package com.pririnor.news.Adapter;

class EmptyPlaceholder{

}

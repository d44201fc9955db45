package com.pririnor.news.Adapter;

//占位符
class PlaceholderS {
}

package com.example.sortlistview;

public final class R {
}

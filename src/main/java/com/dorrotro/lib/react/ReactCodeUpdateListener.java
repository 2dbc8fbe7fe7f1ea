package com.dorrotro.lib.react;

public class ReactCodeUpdateListener {
}

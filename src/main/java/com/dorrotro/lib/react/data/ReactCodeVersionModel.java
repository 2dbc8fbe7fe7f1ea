package com.dorrotro.lib.react.data;

public class ReactCodeVersionModel {
}

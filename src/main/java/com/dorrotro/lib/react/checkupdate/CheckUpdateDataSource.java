package com.dorrotro.lib.react.checkupdate;

public class CheckUpdateDataSource {
}

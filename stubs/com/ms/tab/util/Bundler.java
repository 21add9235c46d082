// Stand-in for com.ms.tab.util.Bundler, a renamed copy of SmartTabLayout's Bundler; hands on to the served smarttablayout utils-v4 1.6.1.
package com.ms.tab.util;

public class Bundler extends com.ogaclejapan.smarttablayout.utils.v4.Bundler {
}

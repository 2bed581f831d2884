/* Stand-in for the search client's base answer type. */
package com.tencent.lbssearch.httpresponse;

public class BaseObject {
}

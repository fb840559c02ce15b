/*
 * Declares a public class with no fields, methods or annotations.
 */
package top.jalmelio.demo.filter;

public class LoginCheckFilter{

}

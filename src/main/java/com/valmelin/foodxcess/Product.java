/*
 * Immutable holder for four strings: a name, a mobile number, a vehicle number and a refer date.
 * They are set once by the constructor and read back through getters.
 */
package com.valmelin.foodxcess;

public class Product {

    private String name;
    private String mobileno;
    private String vechileno;
    private String referdate;


    public Product(String name, String mobileno, String vechileno, String referdate) {
        this.name = name;
        this.mobileno = mobileno;
        this.vechileno = vechileno;
        this.referdate = referdate;
    }

    public String getName() {
        return name;
    }


    public String getMobileno() {
        return mobileno;
    }


    public String getVechileno() {
        return vechileno;
    }


    public String getReferdate() {
        return referdate;
    }

}

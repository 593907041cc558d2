package com.cyrano.somnambulist.function.bean;

import java.util.List;

/**
 * Answer of module.app.active.resource.list: the resources the user unlocked by activation.
 */
public class PersonActivationListResultBean extends BaseResult {

    private List<ResourceBean> resource_list;

    public List<ResourceBean> getResource_list() {
        return resource_list;
    }

    public static class ResourceBean {

        private String resource_name;

        public String getResource_name() {
            return resource_name;
        }
    }
}

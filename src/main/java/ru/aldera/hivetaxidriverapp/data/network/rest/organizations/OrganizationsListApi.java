package ru.aldera.hivetaxidriverapp.data.network.rest.organizations;

/**
 * The organizations list service.
 */
public interface OrganizationsListApi {
}
